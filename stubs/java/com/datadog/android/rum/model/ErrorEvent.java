package com.datadog.android.rum.model;

/**
 * Stand-in for Datadog's RUM ErrorEvent (Datadog is not served by the registry): only the error's
 * stack and resource URL that the app reads.
 */
public class ErrorEvent {
    private final Error error;

    public ErrorEvent(Error error) {
        this.error = error;
    }

    public Error getError() {
        return error;
    }

    public static class Error {
        private final String stack;
        private final Resource resource;

        public Error(String stack, Resource resource) {
            this.stack = stack;
            this.resource = resource;
        }

        public String getStack() {
            return stack;
        }

        public Resource getResource() {
            return resource;
        }
    }

    public static class Resource {
        private final String url;

        public Resource(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
