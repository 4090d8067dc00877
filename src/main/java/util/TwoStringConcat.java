package util;

public final class TwoStringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
