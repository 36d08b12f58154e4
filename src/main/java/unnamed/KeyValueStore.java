package unnamed;

/**
 * Simple key-value storage.
 * 
 */
interface KeyValueStore<K, V> {
  V get(K key);
  void put(K key, V value);
}
