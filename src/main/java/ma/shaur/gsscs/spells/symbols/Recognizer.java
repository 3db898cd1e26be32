/*
 * Scores how closely a drawn point cloud matches stored symbol gestures. Gesture turns its raw
 * points into a normalised cloud when it is built. greedyCloudMatch compares two clouds by greedy
 * nearest-point pairing, and classify scores one candidate against every template and sorts the
 * names by score. Lower scores mean closer matches, and a gesture without a cloud scores positive
 * infinity.
 */
package ma.shaur.gsscs.spells.symbols;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * $Q point cloud recognizer (without the lookup-table lower bounds).
 */
public class Recognizer {
    /**
     * Every cloud has exactly 64 points, stored as 128 floats.
     */
    private static final int N = 64;

    public static class Point {
        private final float x, y;
        /**
         * Consecutive points with the same id are joined into a segment; a change of id starts a
         * new stroke.
         */
        private final int strokeId;

        public Point(float x, float y, int strokeId) {
            this.x = x;
            this.y = y;
            this.strokeId = strokeId;
        }

        public float getX() { return x; }
        public float getY() { return y; }
        public int getStrokeID() { return strokeId; }
    }

    public static class Gesture {
        private final Point[] points;
        // Normalised cloud of N points as x,y pairs, null when the gesture has no extent
        private final float[] cloud;

        public Gesture(Point[] points) {
            this.points = points;
            this.cloud = normalize(points);
        }

        public Point[] getPoints() { return points; }

        /**
         * Sums only same-stroke segments, so the jumps between strokes add no length.
         */
        private static float[] normalize(Point[] pts) {
            float length = 0;
            for (int i = 1; i < pts.length; i++)
                if (pts[i].strokeId == pts[i - 1].strokeId) length += dist(pts[i - 1].x, pts[i - 1].y, pts[i].x, pts[i].y);
            // Rejects a zero length (every stroke a single point or points stacked) as well as NaN
            // or infinite lengths.
            if (!(length > 0 && length < Float.MAX_VALUE)) return null;

            // Resample along the strokes; gaps between strokes are not walked
            float[] c = new float[N * 2];
            // With 64 points there are 63 gaps; a path of length 126 gives step 2.
            float step = length / (N - 1), walked = 0;
            int count = 0;
            c[count++] = pts[0].x;
            c[count++] = pts[0].y;
            for (int i = 1; i < pts.length && count < N * 2; i++) {
                // The jump between strokes is skipped, but walked keeps its remainder, so sampling
                // continues as if the next stroke began where the previous one ended.
                if (pts[i].strokeId != pts[i - 1].strokeId) continue;
                float px = pts[i - 1].x, py = pts[i - 1].y, d = dist(px, py, pts[i].x, pts[i].y);
                // Places as many points along this segment as fit, each one step further along the
                // path.
                while (walked + d >= step && count < N * 2) {
                    float t = (step - walked) / d;
                    px += t * (pts[i].x - px);
                    py += t * (pts[i].y - py);
                    c[count++] = px;
                    c[count++] = py;
                    // The rest of the segment is measured from the point just placed, so the next
                    // one is again a full step away.
                    d = dist(px, py, pts[i].x, pts[i].y);
                    walked = 0;
                }
                walked += d;
            }
            // Rounding can leave the last point out
            while (count < N * 2) {
                c[count++] = pts[pts.length - 1].x;
                c[count++] = pts[pts.length - 1].y;
            }

            // maxX and maxY start at minus Float.MAX_VALUE, so the first point sets every bound.
            float minX = Float.MAX_VALUE, minY = minX, maxX = -minX, maxY = maxX, cx = 0, cy = 0;
            for (int i = 0; i < N * 2; i += 2) {
                minX = Math.min(minX, c[i]);
                maxX = Math.max(maxX, c[i]);
                minY = Math.min(minY, c[i + 1]);
                maxY = Math.max(maxY, c[i + 1]);
                // Dividing each coordinate by N as it is added gives the centroid directly.
                cx += c[i] / N;
                cy += c[i + 1] / N;
            }
            // The larger side is used for both axes to keep the aspect ratio: a 200 by 100 cloud
            // becomes 1 by 0.5, centred on the centroid.
            float size = Math.max(maxX - minX, maxY - minY);
            if (!(size > 0)) return null;
            for (int i = 0; i < N * 2; i += 2) {
                c[i] = (c[i] - cx) / size;
                c[i + 1] = (c[i + 1] - cy) / size;
            }
            return c;
        }
    }

    private static float dist(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static class QPointCloudRecognizer {

        /**
         * minSoFar is passed down so cloudDistance can stop early; the result is the smallest
         * distance found over all starts and both directions.
         */
        public static float greedyCloudMatch(Gesture candidate, Gesture template, float minSoFar) {
            if (template == null || candidate.cloud == null || template.cloud == null)
                return Float.POSITIVE_INFINITY;
            // floor(sqrt(64)) = 8, so starts 0, 8, …, 56, with two calls each: 16 passes.
            int step = (int) Math.floor(Math.pow(N, 0.5));
            for (int i = 0; i < N; i += step) {
                minSoFar = Math.min(minSoFar, cloudDistance(candidate.cloud, template.cloud, i, minSoFar));
                // Greedy pairing is not symmetric, so each start is also run with the clouds
                // swapped.
                minSoFar = Math.min(minSoFar, cloudDistance(template.cloud, candidate.cloud, i, minSoFar));
            }
            return minSoFar;
        }

        // Pairs each point of a, from start on, with the nearest unmatched point of b. Squared
        // distances weighted n down to 1 as in $Q, i.e. n times the $P weight 1 - k/n
        private static float cloudDistance(float[] a, float[] b, int start, float minSoFar) {
            // Each point of b can be paired only once.
            boolean[] matched = new boolean[N];
            float sum = 0;
            int i = start;
            do {
                int best = -1;
                float min = Float.MAX_VALUE;
                for (int j = 0; j < N; j++) {
                    if (matched[j]) continue;
                    float dx = a[i * 2] - b[j * 2], dy = a[i * 2 + 1] - b[j * 2 + 1], d = dx * dx + dy * dy;
                    if (d < min) {
                        min = d;
                        best = j;
                    }
                }
                // At pass k, 64 − k points of b are still unmatched, so best is always set.
                matched[best] = true;
                // The weight is 64 at start and falls by one per step through the wraparound: with
                // start 8, i = 8 gives (0 + 64) % 64 = 0, weight 64, and i = 7 gives 63, weight 1.
                sum += (N - (i - start + N) % N) * min;
                // The partial sum already reaches minSoFar, so the caller's Math.min keeps its old
                // value.
                if (sum >= minSoFar) return sum;
                i = (i + 1) % N;
            } while (i != start);
            return sum;
        }

        /**
         * Template names map to scores; a name that appears twice in the list keeps only its last
         * score.
         */
        public static TreeMap<String, Float> classify(Gesture candidate, List<Map.Entry<String, AbstractSymbol>> templates) {
            Map<String, Float> scores = new HashMap<>();
            for (var entry : templates) {
                scores.put(entry.getKey(), greedyCloudMatch(candidate, entry.getValue().getGesture(), Float.MAX_VALUE));
            }
            // Best match first, ties broken by name
            TreeMap<String, Float> result = new TreeMap<>((a, b) -> {
                // Only keys from scores are ever stored. A looked-up name missing from scores
                // compares as NaN, which Float.compare places after every number.
                int c = Float.compare(scores.getOrDefault(a, Float.NaN), scores.getOrDefault(b, Float.NaN));
                return c != 0 ? c : a.compareTo(b);
            });
            result.putAll(scores);
            return result;
        }
    }
}
