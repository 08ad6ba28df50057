// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): one processed camera frame (its blur score, bitmap, orientation, timing and id).
package com.microblink;

import android.graphics.Bitmap;

public final class CameraFrameResult extends BitmapResult {
    private final int blurScore;
    private final int orientation;
    private final StatsResults stats;
    private final long frameId;
    private final Bitmap edges;
    private final Bitmap highRes;

    public CameraFrameResult(int blurScore, Bitmap bitmap, int orientation, StatsResults stats, long frameId,
                             Bitmap edges, Bitmap highRes) {
        super(bitmap);
        this.blurScore = blurScore;
        this.orientation = orientation;
        this.stats = stats;
        this.frameId = frameId;
        this.edges = edges;
        this.highRes = highRes;
    }

    @Override
    public int blurScore() {
        return blurScore;
    }

    public int orientation() {
        return orientation;
    }

    public StatsResults stats() {
        return stats;
    }

    public long frameId() {
        return frameId;
    }

    public Bitmap edges() {
        return edges;
    }

    public Bitmap highRes() {
        return highRes;
    }
}
