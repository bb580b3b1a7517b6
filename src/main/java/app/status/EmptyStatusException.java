package app.status;

import com.google.android.gms.common.api.Status;

/** Status exception that carries an empty status: code 0 and no message. */
public final class EmptyStatusException extends StatusException {

  /**
   * Protected in a final class, so only code in app.status can call this.
   */
  protected EmptyStatusException() {
      super(new Status());
  }
}
