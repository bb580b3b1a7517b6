/*
 * Keeps the missing Feature in a public field; getMessage puts "Missing " before the feature's
 * string form.
 */
package app.status;

import feature.Feature;

/** Unsupported-operation error that names the missing feature. */
public final class MissingFeatureException extends UnsupportedOperationException {

  public final Feature feature;

  public MissingFeatureException(Feature feature) {
    this.feature = feature;
  }

  @Override
  public final String getMessage() {
    return "Missing " + feature;
  }
}
