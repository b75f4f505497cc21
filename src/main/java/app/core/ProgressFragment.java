package app.core;

import androidx.fragment.app.Fragment;

/** The fragment whose views show a task's progress. */
public class ProgressFragment extends Fragment {
}
