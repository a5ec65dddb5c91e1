package unnamed;

/**
 * The record keys of a page and the labels shown for them.
 */
public final class Fields {
    static final String[] keys = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m"};
    private static final String[] labels = {"Nombre", "Empresa", "Cargo", "Direccion", "Telefono", "Email", "Web",
            "Inicio", "Fin", "Fecha", "Evento", "Lugar", "Descripcion"};

    /**
     * The label of the first key that prefixes the lowercased field, as Record matches keys; the
     * field itself when none does.
     */
    static String labelFor(String field) {
        String lower = field.toLowerCase();
        for (int i = 0; i < keys.length; i++) {
            if (lower.startsWith(keys[i])) {
                return labels[i];
            }
        }
        return field;
    }
}
