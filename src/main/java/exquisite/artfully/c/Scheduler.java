/*
 * Marker interface with no methods; PreDrawScheduler implements it.
 */
package exquisite.artfully.c;

public interface Scheduler
{
}
