package app.template;

import java.util.regex.Pattern;

public abstract class TemplateConstants {

    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // The compiled placeholder pattern is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
