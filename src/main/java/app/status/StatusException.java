package app.status;

import com.google.android.gms.common.api.Status;

/** Exception that carries a {@link Status}; the message is its code and message text. */
public class StatusException extends Exception {
   public final Status status;

  /**
   * Creates the exception from the given {@link Status}.
   *
   * @param status the status that caused this exception to be thrown.
   */
    public StatusException(Status status) {
    // A null l is written as an empty string, so the message never ends in "null".
    super(status.k + ": " + (status.l == null ? "" : status.l));
    this.status = status;
  }
}
