package androidx.compose.ui.tooling.preview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Compose UI tooling's {@code @Preview} (ui-tooling-preview is not served). It only
 * marks composables that an IDE would render as previews; nothing reads it at run time.
 */
@Retention(RetentionPolicy.BINARY)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
@Repeatable(Preview.Container.class)
public @interface Preview {
    String name() default "";

    String group() default "";

    int apiLevel() default -1;

    int widthDp() default -1;

    int heightDp() default -1;

    String locale() default "";

    float fontScale() default 1f;

    boolean showSystemUi() default false;

    boolean showBackground() default false;

    long backgroundColor() default 0;

    int uiMode() default 0;

    String device() default "";

    int wallpaper() default -1;

    /** Holds repeated previews on one function. */
    @Retention(RetentionPolicy.BINARY)
    @Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
    @interface Container {
        Preview[] value();
    }
}
