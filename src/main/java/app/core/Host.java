/*
 * An AppCompatActivity subclass that adds no behavior of its own.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

public class Host extends AppCompatActivity {
}
