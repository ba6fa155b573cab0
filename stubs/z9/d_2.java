/*
 * Plain declaration of Firebase Remote Config's config container that only copied library code
 * names (nothing runs it).
 */
package z9;

public class d_2 {
}
