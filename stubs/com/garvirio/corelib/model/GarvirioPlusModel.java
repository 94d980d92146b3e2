/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the plus-services configuration: the parts that the stand-in reads are kept.
 */
package com.garvirio.corelib.model;

import android.app.Application;

import com.garvirio.corelib.controller.MPLusServices;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GarvirioPlusModel {
	private String key;
	private String version;
	private List<MPLusServices.ServicePriority> servicesPriority = Collections.emptyList();

	/** The key that signs the server calls. */
	public String getKey() {
		return key;
	}

	public String getVersion() {
		return version;
	}

	public List<MPLusServices.ServicePriority> getServicesPriority() {
		return servicesPriority;
	}

	public static class GarvirioPlusBuilder {
		private final GarvirioPlusModel model = new GarvirioPlusModel();

		public GarvirioPlusBuilder init(String key, String baseUrl) {
			model.key = key;
			return this;
		}

		public GarvirioPlusBuilder configure(String version, Application application) {
			model.version = version;
			return this;
		}

		public GarvirioPlusBuilder setServicesPriority(MPLusServices.ServicePriority... priorities) {
			model.servicesPriority = Arrays.asList(priorities);
			return this;
		}

		/** No service pop-ups show here, so the excluded activities are not kept. */
		public GarvirioPlusBuilder excludeActivities(String... activityNames) {
			return this;
		}

		/** No server answers here, so no listener is called. */
		public GarvirioPlusBuilder addListeners(Object... listeners) {
			return this;
		}

		public GarvirioPlusModel build() {
			return model;
		}
	}
}
