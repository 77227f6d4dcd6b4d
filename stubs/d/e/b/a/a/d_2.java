/*
 * Stand-in for the ads SDK's ad request and its builder.
 */
package d.e.b.a.a;

public class d_2 {

    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
