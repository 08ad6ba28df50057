// Stand-in for the fragment-animations library's FlipAnimation (com.labo.kaji, not served here): a 3D flip
// about the view's centre; the entering view turns in from 90 degrees, the leaving one turns out to 90.
package com.labo.kaji.fragmentanimations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;

    private final int direction;
    private final boolean enter;
    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;

    private FlipAnimation(int direction, boolean enter, long duration) {
        this.direction = direction;
        this.enter = enter;
        setDuration(duration);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public static FlipAnimation create(int direction, boolean enter, long duration) {
        return new FlipAnimation(direction, enter, duration);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = enter ? 90f * (1f - interpolatedTime) : -90f * interpolatedTime;
        if (direction == LEFT || direction == DOWN) {
            degrees = -degrees;
        }
        t.setAlpha(enter ? (interpolatedTime < 0.5f ? 0f : 1f) : (interpolatedTime < 0.5f ? 1f : 0f));
        Matrix matrix = t.getMatrix();
        camera.save();
        if (direction == UP || direction == DOWN) {
            camera.rotateX(degrees);
        } else {
            camera.rotateY(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
