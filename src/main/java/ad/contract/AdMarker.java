/*
 * Empty marker interface that declares no methods to implement.
 */
package ad.contract;

public interface AdMarker {
}
