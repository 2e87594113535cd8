package app.anim.content;

import java.util.List;

/**
 * A named node in a tree of animation contents.
 */
public interface ContentNode {
  /**
   * Passes the contents that come before and after this node.
   */
  void updateContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter);

  String getName();
}
