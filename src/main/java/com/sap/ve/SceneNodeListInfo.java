/*
 * Holds the state of one node list view: its title, back-button title, search text, whether it is
 * a child view, the node IDs shown and a selected parent visible index. Getters and setters read
 * and replace fields directly, and the node list is kept by reference, not copied.
 */
package com.sap.ve;

import java.util.ArrayList;

public class SceneNodeListInfo {

  private String title;
  private String backButtonTitle;
  private String searchText;
  private boolean childView = false;
  private ArrayList<Long> nodes;
  private int selectedParentVisibileIndex = 0;

  public SceneNodeListInfo(String title, ArrayList<Long> nodes, String backButtonTitle, boolean childView,
      String searchText, int selectedParentVisibileIndex) {
    super();
    this.title = title;
    this.nodes = nodes;
    this.backButtonTitle = backButtonTitle;
    // childView and the index go through their setters, so any check added to those setters also
    // applies at construction.
    setChildView(childView);
    this.searchText = searchText;
    setSelectedParentVisibileIndex(selectedParentVisibileIndex);
  }

  public String getBackButtonTitle() {
    return backButtonTitle;
  }

  /**
   * Returns the stored list itself, so changes made by the caller alter this object's nodes.
   */
  public ArrayList<Long> getNodes() {
    return nodes;
  }

  public String getSearchText() {
    return searchText;
  }

  public int getSelectedParentVisibileIndex() {
    return selectedParentVisibileIndex;
  }

  public String getTitle() {
    return title;
  }

  public boolean isChildView() {
    return childView;
  }

  public void setBackButtonTitle(String backButtonTitle) {
    this.backButtonTitle = backButtonTitle;
  }

  public void setChildView(boolean childView) {
    this.childView = childView;
  }

  public void setNodes(ArrayList<Long> nodes) {
    this.nodes = nodes;
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
  }

  public void setSelectedParentVisibileIndex(int selectedParentVisibileIndex) {
    this.selectedParentVisibileIndex = selectedParentVisibileIndex;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
