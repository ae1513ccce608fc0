package sharevalues;

import android.os.Bundle;

/**
 * Holds the values a share model is built from; the model copies the bundle when it is built.
 */
public class BundleHolder {
    public final Bundle bundle = new Bundle();
}
