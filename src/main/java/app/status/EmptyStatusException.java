package app.status;

/** Status exception constructed without a status. */
public final class EmptyStatusException extends StatusException {

  /**
   * Protected in a final class, so only code in app.status can call this.
   */
  protected EmptyStatusException() {
      super(null);
  }
}
