/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the plus-services configuration, kept as built.
 */
package com.garvirio.corelib.model;

import android.app.Application;

import com.garvirio.corelib.controller.MPLusServices;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GarvirioPlusModel {
	private String key;
	private String baseUrl;
	private String version;
	private Application application;
	private List<MPLusServices.ServicePriority> servicesPriority = Collections.emptyList();
	private List<String> excludedActivities = Collections.emptyList();
	private List<Object> listeners = Collections.emptyList();

	/** The key that signs the server calls. */
	public String getKey() {
		return key;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getVersion() {
		return version;
	}

	public Application getApplication() {
		return application;
	}

	public List<MPLusServices.ServicePriority> getServicesPriority() {
		return servicesPriority;
	}

	/** Class names of the activities that show no service pop-ups. */
	public List<String> getExcludedActivities() {
		return excludedActivities;
	}

	public List<Object> getListeners() {
		return listeners;
	}

	public static class GarvirioPlusBuilder {
		private final GarvirioPlusModel model = new GarvirioPlusModel();

		public GarvirioPlusBuilder init(String key, String baseUrl) {
			model.key = key;
			model.baseUrl = baseUrl;
			return this;
		}

		public GarvirioPlusBuilder configure(String version, Application application) {
			model.version = version;
			model.application = application;
			return this;
		}

		public GarvirioPlusBuilder setServicesPriority(MPLusServices.ServicePriority... priorities) {
			model.servicesPriority = Arrays.asList(priorities);
			return this;
		}

		public GarvirioPlusBuilder excludeActivities(String... activityNames) {
			model.excludedActivities = Arrays.asList(activityNames);
			return this;
		}

		public GarvirioPlusBuilder addListeners(Object... listeners) {
			model.listeners = Arrays.asList(listeners);
			return this;
		}

		public GarvirioPlusModel build() {
			return model;
		}
	}
}
