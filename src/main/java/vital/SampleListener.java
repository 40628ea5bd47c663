/*
 * Receives raw readings one double at a time, for example from VitalMonitoringTask.
 */
package vital;

public interface SampleListener {

    void onNewSample(double sample);

}
