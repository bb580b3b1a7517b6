// Stand-in for datatransport's TransportContext.Builder.
package builders;

import com.google.android.datatransport.Priority;
import transport.SendContext;

public final class ContextBuilder {
    public byte[] extras;
    private String backendName;

    public ContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /**
     * The priority is ignored; datatransport's Builder stores it.
     */
    public ContextBuilder setPriority(Priority priority) {
        return this;
    }

    public SendContext build() {
        SendContext context = new SendContext();
        context.backendName = backendName;
        context.extras = extras;
        return context;
    }
}
