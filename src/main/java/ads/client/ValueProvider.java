/*
 * Single-method interface that hands back an Object when asked.
 */
package ads.client;

public interface ValueProvider {

    Object provide();
}
