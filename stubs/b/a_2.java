package b;

/** Stand-in name for Dagger's MembersInjector. */
public interface a_2<T> {
    void a(T instance);
}
