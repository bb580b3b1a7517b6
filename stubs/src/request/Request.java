// Stand-in for the privacy sandbox's GetTopicsRequest.
package request;

public class Request {
}
