// Stand-in for Google Analytics' HitBuilders (play-services-analytics is not served here): the builders take
// what the caller sets; nothing is sent.
package com.google.android.gms.analytics;

public class HitBuilders {
    protected static class HitBuilder<T extends HitBuilder<T>> {
        @SuppressWarnings("unchecked")
        public T setNewSession() {
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) {
            return (T) this;
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
    }

    public static class ExceptionBuilder extends HitBuilder<ExceptionBuilder> {
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
    }
}
