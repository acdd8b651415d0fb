// Stand-in for the smooth-progress library's target interface: a view whose progress (0 to 1)
// can be read.
package smooth.progress.target;

public interface ProgressSource {
    float getPercent();
}
