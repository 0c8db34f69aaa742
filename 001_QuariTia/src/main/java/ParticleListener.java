/*
 * Empty Bukkit listener; it declares no handlers, so it reacts to no events.
 */
import org.bukkit.event.Listener;

public class ParticleListener implements Listener {
}
