package listener;

/** Base of the app's small request holders (FileRequest). */
public abstract class BaseRequest {
}
