/*
 * Mutable builder: setApi stores a name and returns the same builder for chaining, and build()
 * copies the current name into a new ApiOptions.
 */
package app.playservices.client;

public final class ApiOptionsBuilder
{
    public String apiName;

    public final ApiOptionsBuilder setApi(String api) {
        this.apiName = api;
        return this;
    }

    public final ApiOptions build() {
        return new ApiOptions(this.apiName);
    }
}
