package quality;

/**
 * Selects a quality level of the current item by its index in the levels list.
 */
public interface QualitySelector {

    void selectQuality(int index);

}
