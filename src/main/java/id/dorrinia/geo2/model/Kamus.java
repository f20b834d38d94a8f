package id.dorrinia.geo2.model;

/**
 * One dictionary entry: a term (istilah) and its meaning (arti). toString gives the term, which is
 * what the list shows and what its search filter matches.
 */
public class Kamus {

    private final String istilah;
    private final String arti;

    public Kamus(String istilah, String arti) {
        this.istilah = istilah;
        this.arti = arti;
    }

    public String getIstilah() {
        return istilah;
    }

    public String getArti() {
        return arti;
    }

    @Override
    public String toString() {
        return istilah;
    }
}
