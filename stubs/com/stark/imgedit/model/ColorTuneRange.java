// Stand-in for the image-edit library: value ranges of the adjust screen's three seek bars.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    // Neutral values (brightness 1, saturation 1, contrast 0) sit at the middle of each range.
    BRIGHTNESS(0.5f, 1.0f),
    SATURATION(0.0f, 2.0f),
    CONTRAST(-0.5f, 1.0f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
