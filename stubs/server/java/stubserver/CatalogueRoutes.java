package stubserver;

/** Catalogue, people, rankings, timetable and search. */
public final class CatalogueRoutes {

    private CatalogueRoutes() {
    }

    public static void register(Router r, State s) {
    }
}
