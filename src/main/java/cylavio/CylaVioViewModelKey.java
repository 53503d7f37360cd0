package cylavio;

public abstract class CylaVioViewModelKey {
   // Class name used as a lookup key.
   public static String className = "Ia.n";
}
