package opengraph;

import sharevalues.BundleHolder;

/**
 * Collects the values of an Open Graph action before OpenGraphAction copies them.
 */
public class OpenGraphBuilder extends BundleHolder {
}
