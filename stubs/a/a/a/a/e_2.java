// Stand-in for the async HTTP client's response header class (obfuscated name): a name and a value.
package a.a.a.a;

public class e_2 {
    public final String name;
    public final String value;

    public e_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
