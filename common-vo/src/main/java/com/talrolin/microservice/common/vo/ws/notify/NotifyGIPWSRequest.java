/*
 * Sends a list of XTNotification items through the WSRequest base.
 */
package com.talrolin.microservice.common.vo.ws.notify;

import com.talrolin.microservice.common.vo.ws.WSRequest;
import com.talrolin.microservice.common.vo.ws.XTNotification;

import java.util.List;

public class NotifyGIPWSRequest extends WSRequest {

	/**
	 * Protected, so subclasses and this package reach it directly; null until set.
	 */
	protected List<XTNotification> notifications;

	public List<XTNotification> getNotifications() {
		return notifications;
	}

	public void setNotifications(List<XTNotification> notifications) {
		this.notifications = notifications;
	}
}
