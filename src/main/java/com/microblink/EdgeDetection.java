/*
 * Holds an edge-detection result, made of a bounding box (x, y, width, height), content
 * percentages and edge flags, and carries it through Android Parcels. writeToParcel and the Parcel
 * constructor must write and read the same nine fields in the same order, since a Parcel stores no
 * field names.
 */
package com.microblink;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.Timberland;

public class EdgeDetection implements Parcelable {
    public float height;
    public float width;
    public float x;
    public float y;

    public float contentPercent;
    public float contentPercentForMoveCloser;

    public boolean foundBottomEdge;
    public boolean foundTopEdge;
    /**
     * Only field with an initializer; the no-argument constructor leaves every other field at zero
     * or false.
     */
    public boolean noEdgesFound = false;

    public EdgeDetection() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public RectF rectangle() {
        final RectF rect = new RectF();
        rect.left = x;
        rect.top = y;
        // Converts a size into a far edge: x 10 with width 40 gives right 50.
        rect.right = x + width;
        rect.bottom = y + height;
        return rect;
    }

    @Nullable
    public RectF rectangleAsPercentange(final int maxWidth, final int maxHeight) {
        try {
            final RectF rect = new RectF();
            rect.left = x / maxWidth;
            rect.top = y / maxHeight;
            rect.right = (x + width) / maxWidth;
            rect.bottom = (y + height) / maxHeight;
            return rect;

        } catch (Exception e) {
            Timberland.e(e);
        }
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "EdgeDetection{" +
                "height=" + height +
                ", width=" + width +
                ", x=" + x +
                ", y=" + y +
                ", contentPercent=" + contentPercent +
                ", contentPercentForMoveCloser=" + contentPercentForMoveCloser +
                ", foundBottomEdge=" + foundBottomEdge +
                ", foundTopEdge=" + foundTopEdge +
                ", noEdgesFound=" + noEdgesFound +
                '}';
    }

    /**
     * Parcelable needs this to rebuild instances, and it hands each Parcel to the Parcel
     * constructor.
     */
    public static final Creator<EdgeDetection> CREATOR = new Creator<EdgeDetection>() {
        @Override
        public EdgeDetection createFromParcel(Parcel in) {
            return new EdgeDetection(in);
        }

        @Override
        public EdgeDetection[] newArray(int size) {
            return new EdgeDetection[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        dest.writeFloat(height);
        dest.writeFloat(width);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(contentPercent);
        dest.writeFloat(contentPercentForMoveCloser);
        // Booleans are written as the bytes 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (foundBottomEdge ? 1 : 0));
        dest.writeByte((byte) (foundTopEdge ? 1 : 0));
        dest.writeByte((byte) (noEdgesFound ? 1 : 0));
    }

    public EdgeDetection(@NonNull final Parcel in) {
        height = in.readFloat();
        width = in.readFloat();
        x = in.readFloat();
        y = in.readFloat();
        contentPercent = in.readFloat();
        contentPercentForMoveCloser = in.readFloat();
        foundBottomEdge = in.readByte() != 0;
        foundTopEdge = in.readByte() != 0;
        noEdgesFound = in.readByte() != 0;
    }
}
