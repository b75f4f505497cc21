/*
 * Holds a shader's adjustable settings, each a float value with a minimum and a step.
 */
package com.taldanex.emulator.config;

public class ShaderInfo {
    public Setting[] settings;

    public static class Setting {
        public float value;
        public float min;
        public float step;
    }
}
