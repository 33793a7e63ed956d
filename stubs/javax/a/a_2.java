package javax.a;

/** Stand-in name for javax.inject.Provider. */
public interface a_2<T> {
    T b();
}
