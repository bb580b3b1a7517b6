/*
 * Marker interface that adds no members to BaseSubscriber.
 */
package app.status;

import api.BaseSubscriber;

public interface ApiSubscriber extends BaseSubscriber{

}
