/*
 * Collects shape settings through chained setters and builds the GradientDrawable only when into
 * is called, turning dp into pixels with that view's display density. A gradient wins over a solid
 * fill when both its colours are set, and per-corner radii win over the single radius when any of
 * them is positive.
 */
package com.solrinix.app.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a shape background in code: a rectangle (create) or an oval (oval) with fill, border,
 * corner radii (in dp) and a two-colour gradient, then sets it on a view (into).
 */
public class ShapeCreator {
    private final int shape;
    /**
     * Boxed so that null means unset: the fill or gradient is applied only when these hold values.
     */
    private Integer solidColor, startColor, endColor;
    private int strokeColor, strokeWidth, gradientType = GradientDrawable.LINEAR_GRADIENT, gradientAngle;
    private float radius, lt, rt, rb, lb;

    private ShapeCreator(int shape) {
        this.shape = shape;
    }

    public static ShapeCreator create() {
        return new ShapeCreator(GradientDrawable.RECTANGLE);
    }

    public static ShapeCreator oval() {
        return new ShapeCreator(GradientDrawable.OVAL);
    }

    public ShapeCreator setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeCreator setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeCreator setStrokeWidth(int widthDp) {
        strokeWidth = widthDp;
        return this;
    }

    public ShapeCreator setCornerRadius(float radiusDp) {
        radius = radiusDp;
        return this;
    }

    public ShapeCreator setCornerRadiusLT(float radiusDp) {
        lt = radiusDp;
        return this;
    }

    public ShapeCreator setCornerRadiusRT(float radiusDp) {
        rt = radiusDp;
        return this;
    }

    public ShapeCreator setCornerRadiusRB(float radiusDp) {
        rb = radiusDp;
        return this;
    }

    public ShapeCreator setCornerRadiusLB(float radiusDp) {
        lb = radiusDp;
        return this;
    }

    public ShapeCreator setGradientType(int type) {
        gradientType = type;
        return this;
    }

    /** 0 runs left to right, 90 bottom to top. */
    public ShapeCreator setGradientAngle(int angle) {
        gradientAngle = angle;
        return this;
    }

    public ShapeCreator setGradientStartColor(int color) {
        startColor = color;
        return this;
    }

    public ShapeCreator setGradientEndColor(int color) {
        endColor = color;
        return this;
    }

    public void into(View view) {
        float d = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (startColor != null && endColor != null) {
            drawable.setGradientType(gradientType);
            // Only 90, 180 and 270 pick another orientation; 0 and every other angle, such as 45,
            // fall back to LEFT_RIGHT.
            drawable.setOrientation(gradientAngle == 90 ? GradientDrawable.Orientation.BOTTOM_TOP
                    : gradientAngle == 180 ? GradientDrawable.Orientation.RIGHT_LEFT
                    : gradientAngle == 270 ? GradientDrawable.Orientation.TOP_BOTTOM
                    : GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{startColor, endColor});
        } else if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            // The width is rounded to whole pixels: 1 dp at density 2.75 gives (int)(2.75 + 0.5) =
            // 3 px. A width of 0 draws no border, whatever stroke colour is set.
            drawable.setStroke((int) (strokeWidth * d + 0.5f), strokeColor);
        }
        if (lt > 0 || rt > 0 || rb > 0 || lb > 0) {
            // Each corner takes an x and a y radius, in the order top-left, top-right,
            // bottom-right, bottom-left; only lt = 8 at density 2 gives 16 px on that corner and
            // square corners elsewhere, even if setCornerRadius was called.
            drawable.setCornerRadii(new float[]{lt * d, lt * d, rt * d, rt * d, rb * d, rb * d, lb * d, lb * d});
        } else {
            // Without per-corner values the single radius applies to all four corners; its default
            // of 0 gives sharp corners.
            drawable.setCornerRadius(radius * d);
        }
        view.setBackground(drawable);
    }
}
