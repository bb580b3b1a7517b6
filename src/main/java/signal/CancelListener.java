package signal;

/** Told when an operation is cancelled (PasswordDialogBinding's animation role). */
public interface CancelListener {
    void cancelAnimation();
}
