// Stand-in for the Play services tasks API: the on-complete listener, under the name its implementers use.
package tasks;

public interface CompleteListener extends CompletionListener {
}
