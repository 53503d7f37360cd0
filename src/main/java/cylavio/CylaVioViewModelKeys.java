package cylavio;

public abstract class CylaVioViewModelKeys {
   // Class name used as a lookup key.
   public static String className = "Ia.n";
}
