// Stand-in for the Cast SDK's device settings (internal to play-services-cast, not public).
package castmodel;

public class DeviceSettings {
}
