/*
 * Marker interface that adds no members to BaseListener.
 */
package app.status;

import api.BaseListener;

public interface ApiListener extends BaseListener{

}
