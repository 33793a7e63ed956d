package a.a.a.a;

/** Stand-in name for the HTTP Header type of the async HTTP client's handlers; nothing reads its members. */
public class e_2 {
}
