/*
 * Groups points into n clusters with a k-means style loop. seedCenters picks the starting centers,
 * favouring points far from the centers already chosen. assignPoints then attaches every point to
 * its nearest center. cluster repeatedly rebuilds each center as the centroid of its members and
 * reassigns all points, until no center changes. Each TreeNode holds a center as its owner and the
 * assigned points as its children. A center left with no members is refilled by taking a member
 * from another cluster according to the ClusterStrategy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Clusterer<T extends Aggregator<T>> {
    private final Random random;
    private final ClusterStrategy strategy;

    public Clusterer(Random random) {
        // Defaults to the LOOSEST strategy for refilling empty clusters.
        this(random, ClusterStrategy.LOOSEST);
    }

    public Clusterer(Random random, ClusterStrategy strategy) {
        this.random = random;
        this.strategy = strategy;
    }

    /**
     * Picks the non-empty cluster with the largest total of member-to-owner distances, as summed
     * by an Accumulator2. It then removes and returns a randomly chosen member of that cluster.
     * The comparison is strict, so ties keep the earlier cluster. If every cluster is empty,
     * ClusterException is thrown.
     */
    private T takeFromLoosest(Collection<TreeNode<T>> clusters) {
        double maxCost = Double.NEGATIVE_INFINITY;
        TreeNode<T> loosest = null;
        for (TreeNode<T> cluster : clusters) {
            if (cluster.getChildren().isEmpty()) {
                continue;
            }
            T owner = cluster.getOwner();
            Accumulator2 acc = new Accumulator2();
            for (T child : cluster.getChildren()) {
                double dist = child.distanceTo(owner);
                acc.add(dist);
            }
            double total = acc.total();
            if (total > maxCost) {
                maxCost = total;
                loosest = cluster;
            }
        }
        if (loosest == null) {
            throw new ClusterException(Messages4.NO_CLUSTER);
        }
        List<T> children = loosest.getChildren();
        return children.remove(random.nextInt(children.size()));
    }

    /**
     * The count starts at 0 and the comparison is strict, so an empty cluster is never chosen and
     * ties go to the earlier cluster. If all clusters are empty, ClusterException is thrown.
     */
    private T takeFromLargest(Collection<TreeNode<T>> clusters) {
        int max = 0;
        TreeNode<T> bestCluster = null;
        for (TreeNode<T> node : clusters) {
            int count = node.getChildren().size();
            if (count > max) {
                max = count;
                bestCluster = node;
            }
        }
        if (bestCluster == null) {
            throw new ClusterException(Messages4.NO_CLUSTER);
        }
        List<T> children = bestCluster.getChildren();
        return children.remove(random.nextInt(children.size()));
    }

    /**
     * Scans every member of every cluster and removes, by its exact index, the single point
     * farthest from its own owner.
     */
    private T takeFarthest(Collection<TreeNode<T>> clusters) {
        double max = Double.NEGATIVE_INFINITY;
        TreeNode<T> bestCluster = null;
        int bestIndex = -1;
        for (TreeNode<T> cluster : clusters) {
            T owner = cluster.getOwner();
            List<T> children = cluster.getChildren();
            for (int i = 0; i < children.size(); i++) {
                T child = children.get(i);
                double dist = child.distanceTo(owner);
                if (dist > max) {
                    max = dist;
                    bestCluster = cluster;
                    bestIndex = i;
                }
            }
        }
        if (bestCluster == null) {
            throw new ClusterException(Messages4.NO_CLUSTER);
        }
        return bestCluster.getChildren().remove(bestIndex);
    }

    /**
     * Mutates the given nodes by appending each point to the children of its nearest cluster.
     */
    private static <T extends Aggregator<T>> void assignPoints(Collection<TreeNode<T>> clusters, Collection<T> points) {
        for (T point : points) {
            TreeNode<T> cluster = nearestCluster(clusters, point);
            cluster.addChild(point);
        }
    }

    /**
     * An empty points collection makes nextInt(0) throw IllegalArgumentException. The returned
     * nodes have owners but no children yet.
     */
    private static <T extends Aggregator<T>> List<TreeNode<T>> seedCenters(Collection<T> points, int n, Random random) {
        List<T> remaining = new ArrayList<>(points);
        List<TreeNode<T>> centers = new ArrayList<>();
        // First center is random
        T first = remaining.remove(random.nextInt(remaining.size()));
        centers.add(new TreeNode<>(first));
        double[] accum = new double[remaining.size()];
        while (centers.size() < n) {
            // running sum of squared distances, truncated to int at each step
            int total = 0;
            for (int i = 0; i < remaining.size(); i++) {
                T point = remaining.get(i);
                TreeNode<T> bestCenter = nearestCluster(centers, point);
                double dist = point.distanceTo(bestCenter.getOwner());
                total = (int) (total + dist * dist);
                accum[i] = total;
            }
            double random0 = random.nextDouble();
            // The threshold is a uniform fraction of the total, and the first cumulative sum that
            // reaches it wins, so a point's chance grows with its squared distance. For example,
            // squared distances 1, 4 and 9 give sums 1, 5 and 14. A draw of 0.5 gives a threshold
            // of 7, which picks index 2.
            double min = random0 * total;
            for (int i = 0; i < accum.length; i++) {
                if (accum[i] >= min) {
                    T next = remaining.remove(i);
                    centers.add(new TreeNode<>(next));
                    break;
                }
            }
        }
        return centers;
    }

    /**
     * The strict < keeps the earlier cluster on ties. The result is null only when no distance is
     * below Double.MAX_VALUE, for example when clusters is empty.
     */
    private static <T extends Aggregator<T>> TreeNode<T> nearestCluster(Collection<TreeNode<T>> clusters, T point) {
        double best = Double.MAX_VALUE;
        TreeNode<T> bestCluster = null;
        for (TreeNode<T> node : clusters) {
            double dist = point.distanceTo(node.getOwner());
            if (dist < best) {
                best = dist;
                bestCluster = node;
            }
        }
        return bestCluster;
    }

    /**
     * A negative its removes the iteration cap, so the loop runs until a round leaves every center
     * unchanged. The points collection is only read. The returned nodes hold the points as their
     * children.
     */
    public List<TreeNode<T>> cluster(Collection<T> points, int n, int its) {
        List<TreeNode<T>> clusters = seedCenters(points, n, random);
        assignPoints(clusters, points);
        if (its < 0) {
            its = Integer.MAX_VALUE;
        }
        for (int i = 0; i < its; i++) {
            boolean changed = false;
            List<TreeNode<T>> newClusters = new ArrayList<>();
            for (TreeNode<T> cluster : clusters) {
                T value;
                // A member stolen by the strategy becomes this cluster's new center, and changed
                // is forced so another round follows. The theft affects only this round, because
                // every point is reassigned from points afterwards.
                if (cluster.getChildren().isEmpty()) {
                    switch (strategy) {
                        case LOOSEST:
                            value = takeFromLoosest(clusters);
                            break;
                        case LARGEST:
                            value = takeFromLargest(clusters);
                            break;
                        case FARTHEST:
                            value = takeFarthest(clusters);
                            break;
                        default:
                            throw new ClusterException(Messages4.NO_CLUSTER);
                    }
                    changed = true;
                } else {
                    T owner = cluster.getOwner();
                    List<T> children = cluster.getChildren();
                    value = owner.centroid(children);
                    // Convergence depends on T.equals. A centroid that never exactly equals its
                    // owner keeps the loop going until its runs out.
                    if (!value.equals(owner)) {
                        changed = true;
                    }
                }
                newClusters.add(new TreeNode<>(value));
            }
            if (!changed) {
                break;
            }
            // Reassigns from the full points collection, so the previous round's membership plays
            // no further part.
            assignPoints(newClusters, points);
            clusters = newClusters;
        }
        return clusters;
    }
}
