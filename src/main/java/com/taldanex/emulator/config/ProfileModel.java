/*
 * Plain holder of one profile's virtual keyboard values, tied to a directory fixed at
 * construction; every other field is public and mutable.
 */
package com.taldanex.emulator.config;

import java.io.File;

/** Keyboard settings of a profile; the defaults show the keys. */
public class ProfileModel {
    public final File dir;
    public int vkType;
    public int vkHideDelay;
    public boolean vkFeedback;
    public int vkButtonShape;
    public boolean vkForceOpacity;
    /**
     * The default 0xA0 is 160 out of a byte's 255.
     */
    public int vkAlpha = 0xA0;
    public int vkBgColor = 0x404040;
    public int vkFgColor = 0xFFFFFF;
    public int vkBgColorSelected = 0xC0C0C0;
    public int vkFgColorSelected = 0x000000;
    public int vkOutlineColor = 0xFFFFFF;

    public ProfileModel(File dir) {
        this.dir = dir;
    }
}
